-- 专利数据表：列名与模型属性同名，MyBatis 按名映射

CREATE TABLE patent_direction (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(255),
  appDate DATE,
  pubNumber VARCHAR(255),
  pubDate DATE,
  patentNo VARCHAR(255),
  patType VARCHAR(255),
  title TEXT,
  abs TEXT,
  claimsPath VARCHAR(255),
  instrPath VARCHAR(255),
  instrTif VARCHAR(255),
  ipc TEXT,
  mainIpc VARCHAR(255),
  euroIpc TEXT,
  euroMainIpc VARCHAR(255),
  initIpc TEXT,
  initMainIpc VARCHAR(255),
  applicantName TEXT,
  inventorName TEXT,
  agencyName VARCHAR(255),
  agentName TEXT,
  address TEXT,
  appCoun VARCHAR(255),
  proCode VARCHAR(255),
  addrProvince VARCHAR(255),
  addrCity VARCHAR(255),
  addrCounty VARCHAR(255),
  appSource VARCHAR(255),
  iapp TEXT,
  iAppNumber VARCHAR(255),
  iAppDate DATE,
  ipub TEXT,
  iPubNumber VARCHAR(255),
  iPubDate DATE,
  iPubLan VARCHAR(255),
  den DATE,
  priority TEXT,
  priorityNo VARCHAR(255),
  priorityDate DATE,
  familyPat TEXT,
  refDoc TEXT,
  divideInitAppNo VARCHAR(255),
  censor VARCHAR(255),
  issueDate DATE,
  pages BIGINT,
  tifDistributePath VARCHAR(255),
  smallPicPath VARCHAR(255),
  draws VARCHAR(255),
  gazettePath VARCHAR(255),
  gazettePage INT,
  gazetteCount BIGINT,
  patentwords TEXT,
  autoAbs TEXT,
  pubYear VARCHAR(255),
  cl VARCHAR(255),
  status VARCHAR(255),
  statusCode VARCHAR(255),
  lprs VARCHAR(255),
  cateClass VARCHAR(255),
  sourceItem VARCHAR(255),
  familyNo TEXT,
  dbName VARCHAR(255),
  oldAppNo VARCHAR(255),
  oldIpc TEXT,
  oldPatEntee TEXT,
  oldInventor TEXT,
  oldPriority TEXT,
  version VARCHAR(255),
  claimsXmlPath VARCHAR(255),
  contentXmlPath VARCHAR(255)
);

CREATE TABLE patent_agents (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  agentName VARCHAR(255),
  appType VARCHAR(32),
  xh INT
);

CREATE TABLE patent_applicants (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  applicantName VARCHAR(255),
  appType VARCHAR(32),
  xh INT
);

CREATE TABLE patent_classification (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  className VARCHAR(255),
  appType VARCHAR(32),
  xh INT
);

CREATE TABLE patent_family (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  familyNo VARCHAR(255),
  appType VARCHAR(32),
  xh INT
);

CREATE TABLE patent_inventors (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  inventorName VARCHAR(255),
  appType VARCHAR(32),
  xh INT
);

CREATE TABLE patent_priority (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  priorityNo VARCHAR(255),
  appType VARCHAR(32),
  priorityDate DATE,
  priorityCoun VARCHAR(64),
  xh INT
);

CREATE TABLE patent_law (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  lawDate DATE,
  lawStatus VARCHAR(255),
  lawInfo TEXT
);

CREATE TABLE patent_cite (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  pubNumber VARCHAR(64),
  pubDate DATE,
  citedDocument VARCHAR(255),
  citedDate DATE,
  citedCountry VARCHAR(64),
  citedName VARCHAR(255),
  citedIpc VARCHAR(255),
  citedApplicant VARCHAR(255),
  source VARCHAR(64),
  createDate DATE
);

CREATE TABLE patent_fee (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  feeType VARCHAR(255),
  receiption VARCHAR(255),
  payer VARCHAR(255),
  payDate DATE,
  receiptionDate DATE,
  state VARCHAR(255),
  enFeeType VARCHAR(255),
  enState VARCHAR(255),
  amount FLOAT
);

CREATE TABLE patent_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  batchId BIGINT,
  appNumber VARCHAR(64),
  content TEXT,
  createTime TIMESTAMP
);

CREATE TABLE patent_pictures (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  appNumber VARCHAR(64),
  path VARCHAR(500),
  type INT,
  description VARCHAR(500),
  patType VARCHAR(32),
  webPath VARCHAR(500)
);
